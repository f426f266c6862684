// Stand-in for the vivo ad SDK, which no registry serves.
// Not a class of the SDK: the blank placeholder an ad shows, of a fixed size and colour; it tells
// its ad when it is first shown (visible in a window) and when it is clicked.
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.view.View;

public class StubAdView extends View {
    private final int width, height;
    protected Runnable onShow, onClick;
    private boolean shown;

    public StubAdView(Context context, int width, int height, int color, Runnable onShow, Runnable onClick) {
        super(context);
        this.width = width;
        this.height = height;
        this.onShow = onShow;
        this.onClick = onClick;
        setBackgroundColor(color);
        setOnClickListener(v -> this.onClick.run());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkShown();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        checkShown();
    }

    private void checkShown() {
        if (!shown && isShown()) {
            shown = true;
            onShow.run();
        }
    }
}
