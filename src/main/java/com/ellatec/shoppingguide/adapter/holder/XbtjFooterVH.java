/*
 * Footer row for loading the previous day's goods. The constructor forces the item to full width
 * and wrap-content height, then looks up the yesterday layout and the load button.
 * bindLoadListener makes a button tap call YesterdayPresenter.loadYesterday. Both views sit in
 * static fields, so each new footer overwrites them and other code reaches the latest footer's
 * views through the class.
 */
package com.ellatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app642.R;
import com.ellatec.shoppingguide.presenter.apresenter.YesterdayPresenter;

/**
 * @className: XbtjFooterVH
 * @packageName: com.ellatec.shoppingguide.adapter.holder
 * @description: 底部加载昨日商品的View Holder
 */
public class XbtjFooterVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    /**
     * This field is static and shared by every instance, so it always points at the button of the
     * most recently constructed footer.
     */
    public static Button loadYesterdayButton;

    public static LinearLayout yesterdayLayout;

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // Replacing the layout params here makes the row span the list width whatever params it
        // was inflated with.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        loadYesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    public void bindLoadListener() {
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YesterdayPresenter.loadYesterday();
            }
        });
    }

}
