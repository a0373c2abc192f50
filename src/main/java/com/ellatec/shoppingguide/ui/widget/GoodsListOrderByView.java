package com.ellatec.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app642.R;

/**
 * A row of sort choices: default, newest, sales, price (index 0 to 3). The chosen one is shown
 * selected; a tap on another one selects it and tells the listener its index.
 */
public class GoodsListOrderByView extends LinearLayout {

    private static final int[] ORDER_NAMES = {
            R.string.order_default, R.string.order_newest, R.string.order_sales, R.string.order_price
    };

    private final TextView[] choices = new TextView[ORDER_NAMES.length];
    private int selectedIndex;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < ORDER_NAMES.length; i++) {
            final int index = i;
            TextView choice = new TextView(context);
            choice.setText(ORDER_NAMES[i]);
            choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            choice.setGravity(Gravity.CENTER);
            choice.setPadding(0, padding, 0, padding);
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == selectedIndex) {
                        return;
                    }
                    select(index);
                    if (listener != null) {
                        listener.onOrderChange(index);
                    }
                }
            });
            addView(choice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            choices[i] = choice;
        }
        select(0);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener l) {
        listener = l;
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < choices.length; i++) {
            choices[i].setSelected(i == index);
            choices[i].setTextColor(getResources().getColor(
                    i == index ? R.color.order_text_selected : R.color.order_text_normal));
        }
    }

    /** Told the index of a newly chosen sort (0 default, 1 newest, 2 sales, 3 price). */
    public interface OnOrderChangeListener {
        void onOrderChange(int sortIndex);
    }
}
