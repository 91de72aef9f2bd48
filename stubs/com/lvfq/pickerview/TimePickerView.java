// Stand-in for the picker library's TimePickerView (no registry here serves it): a dialog with a
// title, 取消, 确定 and year (startYear..endYear) / month (1-12) / day wheels; 确定 hands the date to
// the listener.
package com.lvfq.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends Dialog {
    public enum Type { YEAR_MONTH_DAY }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final int startYear;
    private final WheelView[] wheels = new WheelView[3];
    private final TextView title;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type, int year, int month, int day, int startYear, int endYear) {
        super(context);
        this.startYear = startYear;
        LinearLayout root = new LinearLayout(context), bar = new LinearLayout(context), row = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(row);
        text(bar, "取消").setOnClickListener(v -> dismiss());
        title = text(bar, "");
        text(bar, "确定").setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
            c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            dismiss();
            if (listener != null) listener.onTimeSelect(c.getTime());
        });
        // The day wheel here always lists 1 to 31, and a day past the month's end is cut back on
        // 确定, while the library's time picker resizes its day wheel to the chosen year and month.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}};
        for (int i = 0; i < 3; i++) {
            List<Integer> items = new ArrayList<>();
            for (int k = ranges[i][0]; k <= ranges[i][1]; k++) items.add(k);
            wheels[i] = new WheelView(context, null);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        setTime(year, month, day);
        setContentView(root);
    }

    private TextView text(LinearLayout parent, String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        t.setPadding(24, 24, 24, 24);
        parent.addView(t, new LinearLayout.LayoutParams(0, -2, 1));
        return t;
    }

    /** month is 1-12. */
    public void setTime(int year, int month, int day) {
        wheels[0].setInitPosition(year - startYear);
        wheels[1].setInitPosition(month - 1);
        wheels[2].setInitPosition(day - 1);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels) w.setCyclic(cyclic);
    }

    @Override
    public void setTitle(CharSequence s) {
        title.setText(s);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float size) {
        for (WheelView w : wheels) w.setTextSize(size);
    }
}
