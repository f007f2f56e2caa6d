package com.garnolor.main;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom linear layout manager used for the alarm list view. The only
 * modification made to the linear layout manager is the smooth scrolling
 * speed.
 */
public class NacLayoutManager extends LinearLayoutManager
{

    public NacLayoutManager(Context context)
    {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
        RecyclerView.State state, int position)
    {
        // Create the custom smooth scroller instance and start scrolling
        Context context = recyclerView.getContext();
        PositionSmoothScroller linearSmoothScroller =
            new PositionSmoothScroller(context, position);

        // This stops any smooth scroll still running.
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Custom smooth scroller instance used to override the millisecond
     * speed it takes to traverse an inch of a list.
     */
    public static class PositionSmoothScroller extends LinearSmoothScroller
    {
        /**
         * Constructs a new position smooth scroller.
         */
        public PositionSmoothScroller(Context context, int position)
        {
            super(context);
            // The target must be set before startSmoothScroll, which will not start a scroller
            // without one.
            setTargetPosition(position);
        }

        /**
         * Used to change the scrolling speed.
         */
        @Override
        protected float calculateSpeedPerPixel(
            DisplayMetrics metrics)
        {
            // The result is milliseconds per pixel, so every inch of list takes 250 ms at any
            // density. At 480 dpi this is about 0.52 ms per pixel, and 480 pixels take 250 ms.
            return 250f / metrics.densityDpi;
        }
    }
}
