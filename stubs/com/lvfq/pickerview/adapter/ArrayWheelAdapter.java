// Stand-in for the picker library's ArrayWheelAdapter (no registry here serves it): the items of a WheelView.
package com.lvfq.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    public final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }
}
