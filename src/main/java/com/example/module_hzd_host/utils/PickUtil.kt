/*
 * Builds and immediately shows selection dialogs: a date picker from the pickerview library, and
 * full-screen popup windows holding one or three wheel lists. Each companion function builds its
 * view, sets every wheel to non-cyclic with 16f text, wires the submit, cancel and blank-area
 * handlers, then shows the dialog. Results return only through the callback interfaces declared in
 * this class, after the popup has been dismissed. The popup functions need an Activity context,
 * because they anchor the window on the first child of the activity's content view.
 */
package com.example.module_hzd_host.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.example.module_hzd_host.R
import com.lvfq.pickerview.TimePickerView
import com.lvfq.pickerview.adapter.ArrayWheelAdapter
import com.lvfq.pickerview.lib.WheelView
import java.text.SimpleDateFormat

class PickUtil {
    interface IClickSelectListener {
        fun onClickSelect(select: Boolean)
    }

    private var selectListener: IClickSelectListener? = null

    fun setSelectListener(selectListener: IClickSelectListener?) {
        this.selectListener = selectListener
    }


    /**
     * Callback for alertBottomWheelOption, which calls only the two-argument overload, passing the
     * submit button and the chosen index.
     */
    interface OnWheelViewClick {
        fun onClick(view: View, position: Int)

        fun onClick(view: View, position: Int, position2: Int)
    }

    companion object {
        /**
         * startTime and endTime go to the picker constructor together with the initial year, month
         * and day. The chosen Date is formatted with the format pattern and passed to callBack as
         * text, so a pattern like yyyy-MM-dd yields a string of that shape.
         */
        fun alertTimerPicker(
            startTime: Int,
            endTime: Int,
            context: Context?,
            type: TimePickerView.Type?,
            format: String?,
            title: String?,
            year: Int,
            month: Int,
            day: Int,
            callBack: TimerPickerCallBack,
        ) {
            val pickerView = TimePickerView(
                context,
                type, year, month, day, startTime, endTime
            )
            pickerView.setTime(year, month, day)
            pickerView.setCyclic(false)
            pickerView.setCancelable(true)
            pickerView.setTitle(title)
            // The formatter is created inside the listener, so the pattern is parsed only when the
            // user confirms a date.
            pickerView.setOnTimeSelectListener { date ->
                val simpleDateFormat = SimpleDateFormat(format)
                callBack.onTimeSelect(simpleDateFormat.format(date))
            }
            //设置字体大小
            pickerView.setTextSize(16f)
            pickerView.show()
        }

        /**
         * p is the index highlighted when the wheel opens. list must be non-null because of the !!
         * unwrap, and the adapter is backed by a mutable copy of it. context must be an Activity
         * for the cast further down.
         */
        fun alertBottomWheelOption(context: Context, list: List<*>?, click: OnWheelViewClick?, title: String?, p: Int) {
            val menuWindow = PopupWindow()
            val inflater = LayoutInflater.from(context)
            val view: View = inflater.inflate(R.layout.layout_bottom_wheel_option, null)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = title ?: ""
            val wvOption = view.findViewById<WheelView>(R.id.wv_option)
            wvOption.setInitPosition(p)
            val mAdapter: ArrayWheelAdapter<*> = ArrayWheelAdapter(list!!.toMutableList())
            wvOption.setAdapter(mAdapter)
            //设置是否循环播放
            wvOption.setCyclic(false)
            //设置字体大小
            wvOption.setTextSize(16f)
            // The popup is dismissed before the wheel's current index is reported. A null click
            // only closes the popup.
            view.findViewById<View>(R.id.btnSubmit).setOnClickListener { v ->
                menuWindow.dismiss()
                click?.onClick(v, wvOption.getCurrentItem())
            }
            view.findViewById<View>(R.id.btnCancel).setOnClickListener { menuWindow.dismiss() }

            // 点击内容区域上方的空白处时关闭弹窗
            view.setOnTouchListener(View.OnTouchListener { v, event ->
                val height = v.findViewById<View>(R.id.ll_container).top

                // y is measured in the full-screen root view, so comparing it with the container's
                // top shows whether the release landed in the blank strip above the content. For
                // example, with the container top at 800, a release at y 300 dismisses and a
                // release at 900 does not.
                val y = event.getY().toInt()
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        menuWindow.dismiss()
                    }
                }
                // Returning true claims touches that no child handled, so the later ACTION_UP is
                // delivered to this listener as well.
                true
            })
            menuWindow.setContentView(view)
            // The non-null background, focusable and outside-touchable settings together let the
            // back key and outside touches close the window.
            menuWindow.setOutsideTouchable(true)
            menuWindow.setFocusable(true)
            menuWindow.setBackgroundDrawable(BitmapDrawable())
            // The window fills the screen, so the blank area above the content is part of the
            // popup and is handled by the touch listener above.
            menuWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            menuWindow.height = ViewGroup.LayoutParams.MATCH_PARENT

            // The cast throws ClassCastException for a non-Activity context. The popup is centered
            // with no offset, anchored to the first child of the content frame.
            val rootView = (context as Activity).findViewById<ViewGroup>(android.R.id.content)
            menuWindow.showAtLocation(rootView.getChildAt(0),  Gravity.CENTER, 0, 0)
        }

        /**
         * Each of the three independent wheels gets its own list and starts at p1, p2 and p3
         * respectively. Submit reports all three current indices together through the non-null
         * click. The lists go straight to the adapters without being copied.
         */
        fun selectEndtimeBottomWheelOption(context: Context,
                                           list: List<*>?,
                                           list2: List<*>?,
                                           list3: List<*>?,
                                           click: OnCoustomWheelViewClick,
                                           title: String?, p1: Int, p2: Int, p3: Int) {
            val menuWindow = PopupWindow()
            val inflater = LayoutInflater.from(context)
            val view: View = inflater.inflate(R.layout.layout_select_endtime_wheel_option, null)
            val btnSubmit = view.findViewById<TextView>(R.id.btnSubmit)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = title ?: ""
            val wvOption = view.findViewById<WheelView>(R.id.wv_option)
            val wvOption2 = view.findViewById<WheelView>(R.id.wv_option2)
            val wvOption3 = view.findViewById<WheelView>(R.id.wv_option3)
            wvOption.setInitPosition(p1)
            // The mAdapter variable is reassigned for each wheel, but every wheel keeps the
            // separate adapter instance it was given.
            var mAdapter: ArrayWheelAdapter<*> = ArrayWheelAdapter(list)
            wvOption.setAdapter(mAdapter)
            //设置是否循环播放
            wvOption.setCyclic(false)
            //设置字体大小
            wvOption.setTextSize(16f)

            wvOption2.setInitPosition(p2)
            mAdapter = ArrayWheelAdapter(list2)
            wvOption2.setAdapter(mAdapter)
            wvOption2.setCyclic(false)
            //设置字体大小
            wvOption2.setTextSize(16f)
            wvOption3.setInitPosition(p3)
            mAdapter = ArrayWheelAdapter(list3)
            wvOption3.setAdapter(mAdapter)
            wvOption3.setCyclic(false)
            //设置字体大小
            wvOption3.setTextSize(16f)
            // The three indices are read independently, and no wheel's selection limits the
            // others.
            btnSubmit.setOnClickListener { v ->
                menuWindow.dismiss()
                click.onClick(v, wvOption.getCurrentItem(),wvOption2.currentItem,wvOption3.currentItem)
            }
            view.findViewById<View>(R.id.btnCancel).setOnClickListener { menuWindow.dismiss() }

            // 点击内容区域上方的空白处时关闭弹窗
            view.setOnTouchListener(View.OnTouchListener { v, event ->
                val height = v.findViewById<View>(R.id.ll_container).top

                val y = event.getY().toInt()
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        menuWindow.dismiss()
                    }
                }
                true
            })
            menuWindow.setContentView(view)
            menuWindow.setOutsideTouchable(true)
            menuWindow.setFocusable(true)
            menuWindow.setBackgroundDrawable(BitmapDrawable())
            menuWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            menuWindow.height = ViewGroup.LayoutParams.MATCH_PARENT

            val rootView = (context as Activity).findViewById<ViewGroup>(android.R.id.content)
            menuWindow.showAtLocation(rootView.getChildAt(0),  Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Receives the date string that alertTimerPicker has already formatted.
     */
    interface TimerPickerCallBack {
        fun onTimeSelect(date: String)
    }

    interface OnCoustomWheelViewClick {
        fun onClick(view: View, position1: Int, position2: Int, position3: Int)
    }

    interface OnCoustomWheelViewClick2 {
        fun onClick(view: View, position1: Int, position2: Int, position3: Int)
    }

}
