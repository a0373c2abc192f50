// Stand-in for the SwipeToLoadLayout library (com.aspsine): a layout around its "swipe_target"
// child that calls its OnRefreshListener when the user pulls down at the top. No header view;
// the target follows the finger while it is pulled.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh layout. The target child (id swipe_target, else the first child) fills the
 * layout; other children are laid over it at the top left. A pull down of about 60dp, while the
 * target cannot scroll up, sets refreshing and calls the listener.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int REFRESH_DISTANCE_DP = 60;

    private final int touchSlop;
    private final float refreshDistance;

    private OnRefreshListener refreshListener;
    private boolean refreshing;

    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** True shows the layout refreshing; false ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (!refreshing) {
            View target = getTarget();
            if (target != null) {
                target.setTranslationY(0);
            }
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** The child with the app's swipe_target id, else the first child. */
    private View getTarget() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View target = id != 0 ? findViewById(id) : null;
        if (target == null || target.getParent() != this) {
            target = getChildCount() > 0 ? getChildAt(0) : null;
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View target = getTarget();
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** Whether a pull down may start now. */
    private boolean canPull() {
        View target = getTarget();
        return isEnabled() && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && canPull() && dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = getTarget();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && canPull() && dy > touchSlop) {
                    dragging = true;
                }
                if (dragging && target != null) {
                    // The target follows the finger at half speed.
                    target.setTranslationY(Math.max(0, dy) / 2);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                boolean pulled = dragging && ev.getY() - downY >= refreshDistance;
                endDrag(target);
                if (pulled) {
                    refreshing = true;
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag(target);
                return true;
            default:
                return dragging;
        }
    }

    private void endDrag(View target) {
        dragging = false;
        if (target != null) {
            target.setTranslationY(0);
        }
    }
}
