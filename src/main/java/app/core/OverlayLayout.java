/*
 * Builds a scaled overlay from a LayoutConfig: two centered image panels, a frame of tappable
 * hot-spot views, a close button and, when the config's buttons allow it, a toggle button. The
 * constructor creates every child at zero size. setLandscape then picks the landscape or portrait
 * bitmaps and hot-spot list, and rebuilds the hot-spot views with each one tagged by its
 * HotspotInfo. onMeasure fits a fixed base design (480x320 landscape, 320x480 portrait) into the
 * available space with one uniform scale and writes scaled sizes and margins into the children's
 * layout params. onClick routes taps on the close button, toggle button and hot spots to the
 * OverlayController reached through the host.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

// Layout component displaying two panels and a grid of hot spots.
public final class OverlayLayout extends RelativeLayout implements View.OnClickListener
{
    public final LayoutConfig config;

    /**
     * Holds the callbacks object passed to the constructor; onClick casts it back to
     * OverlayController.LayoutCallbacks to reach the controller, activity and listener.
     */
    public final Host host;
    public final View leftPanel;
    public final View rightPanel;
    public final FrameLayout hotspots;
    public final ImageView closeButton;
    /**
     * Null unless the config's buttons have an icon and at least one offset, so onMeasure and
     * onClick check it before use.
     */
    public ToggleImageView toggleButton;

    /**
     * Set by setLandscape and read by onMeasure to pick the base dimensions, so setLandscape
     * should run before the first measure.
     */
    public boolean landscape;
    /**
     * Factor from base design units to pixels, recomputed on every measure; it stays 1 until then.
     */
    public float scale = 1;

    public OverlayLayout(Context context, LayoutConfig config, 
                         OverlayController.LayoutCallbacks host)
    {
        super(context);
        this.config = config;
        this.host = host;

        Context ctx = getContext();

        leftPanel = new View(ctx);
        // The fixed ids 1 and 2 let the close and toggle buttons align to these panels through
        // RelativeLayout rules.
        leftPanel.setId(1);
        // Zero sizes are placeholders that onMeasure overwrites before measuring.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(leftPanel, params);

        rightPanel = new View(ctx);
        rightPanel.setId(2);
        params = new RelativeLayout.LayoutParams(0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(rightPanel, params);

        hotspots = new FrameLayout(ctx);
        params = new RelativeLayout.LayoutParams(0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(hotspots, params);

        closeButton = new ImageView(ctx);
        closeButton.setOnClickListener(this);
        params = new RelativeLayout.LayoutParams(0, 0);
        // Pinned to the left panel's top-right corner; onMeasure's margins then shift it inward by
        // the scaled anchor.
        params.addRule(RelativeLayout.ALIGN_RIGHT, leftPanel.getId());
        params.addRule(RelativeLayout.ALIGN_TOP, leftPanel.getId());
        addView(closeButton, params);

        ButtonSpec buttons = config.buttons;

        // Either offset is enough, because onMeasure falls back to the other one when the
        // preferred offset is null.
        if ((buttons != null) && 
            (buttons.icon != null) &&
            ((buttons.offset != null) || 
             (buttons.alternateOffset != null)))
        {
            toggleButton = new ToggleImageView(ctx);
            toggleButton.setOnClickListener(this);
            params = new RelativeLayout.LayoutParams(0, 0);
            params.addRule(RelativeLayout.ALIGN_LEFT, rightPanel.getId());
            params.addRule(RelativeLayout.ALIGN_BOTTOM, rightPanel.getId());
            addView(toggleButton, params);
        }

        // closeImage is used without a null check, so the config must supply it.
        closeButton.setImageBitmap(config.closeImage.bitmap);

        if ((toggleButton != null) && (buttons != null) && 
            (buttons.icon != null))
        {
            toggleButton.setImageBitmap(buttons.icon.bitmap);
        }
    }

    public void setLandscape(boolean value)
    {
        landscape = value;

        Bitmap leftBitmap;
        Bitmap rightBitmap;
        ArrayList hotspots;

        LayoutConfig config = this.config;

        if (landscape)
        {
            leftBitmap = config.landscapeLeft.bitmap;
            rightBitmap = config.landscapeRight.bitmap;
            hotspots = config.landscapeHotspots;
        }
        else
        {
            leftBitmap = config.portraitLeft.bitmap;
            rightBitmap = config.portraitRight.bitmap;
            hotspots = config.portraitHotspots;
        }

        leftPanel.setBackground(new BitmapDrawable(null, leftBitmap));

        rightPanel.setBackground(new BitmapDrawable(null, rightBitmap));

        ViewGroup hotspotContainer = this.hotspots;

        int childCount = hotspotContainer.getChildCount();

        // Removing the previous orientation's views keeps a second call from duplicating hot
        // spots.
        if (childCount > 0)
            hotspotContainer.removeAllViews();

        Context ctx = getContext();

        // Each view starts at zero size at the top-left; its tag carries the HotspotInfo that
        // onMeasure reads for bounds and onClick reads for the action.
        for (HotspotInfo hotspot : (ArrayList <HotspotInfo> )hotspots)
        {
            View view = new View(ctx);
            view.setTag(hotspot);
            view.setOnClickListener(this);

            FrameLayout.LayoutParams params = 
                new FrameLayout.LayoutParams(0, 0, Gravity.LEFT | Gravity.TOP);

            hotspotContainer.addView(view, params);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, 
                         int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        float sx;
        float sy;

        if (landscape)
        {
            sx = width / (float) 480;
            sy = height / (float) 320;
        }
        else
        {
            sx = width / (float) 320;
            sy = height / (float) 480;
        }

        // The smaller factor keeps the whole design visible without distortion. Example: landscape
        // in 960x600 gives sx 2.0 and sy 1.875, so scale is 1.875 and the left panel becomes
        // 900x600.
        scale = Math.min(sx, sy);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) 
            leftPanel.getLayoutParams();
        params.width = (int)(scale * (landscape ? 480 : 320));
        params.height = (int)(scale * (landscape ? 320 : 480));

        params = (RelativeLayout.LayoutParams) 
            rightPanel.getLayoutParams();
        // The right panel and hot-spot frame share a 448x290 area (290x448 in portrait) and are
        // both centered, so hot-spot bounds are offsets inside that area; at scale 1.875 it
        // becomes 840x543 after truncation.
        params.width = (int)(scale * (landscape ? 448 : 290));
        params.height = (int)(scale * (landscape ? 290 : 448));

        params = (RelativeLayout.LayoutParams) 
            hotspots.getLayoutParams();
        params.width = (int)(scale * (landscape ? 448 : 290));
        params.height = (int)(scale * (landscape ? 290 : 448));

        for (int i = 0, count = hotspots.getChildCount(); i < count; i++)
        {
            View view = hotspots.getChildAt(i);

            FrameLayout.LayoutParams hotspotParams = 
                (FrameLayout.LayoutParams) view.getLayoutParams();

            HotspotInfo hotspot = (HotspotInfo) view.getTag();

            Rect bounds = hotspot.bounds;

            // Bounds are in base units relative to the hot-spot frame and are all scaled alike:
            // bounds (10,20)-(110,70) at scale 2 give a 200x100 view at margins (20,40).
            hotspotParams.width = (int)(scale * bounds.width());
            hotspotParams.height = (int)(scale * bounds.height());

            hotspotParams.leftMargin = (int)(scale * bounds.left);
            hotspotParams.topMargin = (int)(scale * bounds.top);
        }

        int padding = (int)(scale * 0);

        closeButton.setPadding(padding, padding, padding, padding);

        params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();

        // At scale 1.875 the 30-unit button becomes 56 pixels square after truncation.
        params.width = params.height = (int)(scale * 30);

        // Because the button is aligned right and top, these margins move it left and down from
        // the left panel's corner by the scaled anchor.
        params.rightMargin = -padding +
                    (int)(scale * config.anchor.x);
        params.topMargin = -padding + 
                    (int)(scale * config.anchor.y);

        if (toggleButton != null)
        {
            int leftMargin = (int)(scale * (landscape ? 16 : 15));
            int topMargin = (int)(scale * (landscape ? 15 : 16));

            toggleButton.setPadding(padding, padding, padding, padding);

            params = (RelativeLayout.LayoutParams) 
                toggleButton.getLayoutParams();

            params.width = params.height = (int)(scale * 26);

            int x = 0;
            int y = 0;

            ButtonSpec buttons = config.buttons;

            if (buttons != null)
            {
                // Landscape prefers offset and portrait prefers alternateOffset, each falling back
                // to the other; with neither set, the scaled offset stays 0,0 on top of the base
                // margins.
                Point offset = (landscape ? 
                                buttons.offset : buttons.alternateOffset);

                if (offset == null)
                    offset = (landscape ? 
                              buttons.alternateOffset : buttons.offset);

                if (offset != null)
                {
                    x = offset.x;
                    y = offset.y;
                }

            }

            params.leftMargin = leftMargin + (int)(scale * x);
            params.topMargin = topMargin + (int)(scale * y);
        }

        // The children's params are changed before this call so the measure pass uses the new
        // sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View view)
    {
        Host host = this.host;

        if (view == closeButton)
            ((OverlayController.LayoutCallbacks) host).controller.dialog.cancel();
        else if ((view != null) && (view == toggleButton))
        {
            // The compound ^= flips toggled and yields the new value, which picks the image to
            // show; invalidate then redraws the button.
            toggleButton.currentImage = (toggleButton.toggled ^= true) ? 
                toggleButton.toggledImage : toggleButton.normalImage;
            toggleButton.invalidate();

            OverlayController controller = 
                ((OverlayController.LayoutCallbacks) host).controller;
            controller.expanded = !controller.expanded;
        }
        else if (view.getTag() instanceof HotspotInfo)
        {
            HotspotInfo hotspot = (HotspotInfo) view.getTag();

            OverlayController.LayoutCallbacks callbacks = 
                (OverlayController.LayoutCallbacks) host;
            OverlayController controller = callbacks.controller;

            // A chained action's next step runs first. Tracking, the command, the optional link,
            // the listener and the optional dismiss then follow in that order.
            if (controller.action instanceof ChainedAction)
            {
                Action next = ((ChainedAction) controller.action).next;

                if (next != null)
                    next.run();
            }

            LinkedHashMap params = controller.state.trackingParams;
            controller.tracker.track(hotspot.label, params);

            Activity activity = callbacks.activity;
            CommandRunner.run(activity, hotspot.command);

            // Navigation happens only for a non-empty link, and navigated is set only in that
            // case.
            if (!TextUtils.isEmpty(hotspot.link))
            {
                controller.navigator.open(activity, hotspot.link, 
                    androidx.compose.ui.platform.k1_2.i(hotspot.extra));
                controller.navigated = true;
            }

            callbacks.listener.onHotspotSelected(controller.source, 
                                                 hotspot.index);

            if (hotspot.dismissOnTap)
                controller.dialog.dismiss();
        }
    }

    // Implemented by the callbacks object that receives this layout's clicks.
    public interface Host
    {
    }

}
