/*
 * Measures a container's widgets through a caller-supplied callback and runs the container's
 * layout. collectMatchConstraints gathers the children in behaviour 3 on either axis.
 * measureWidget loads one widget's size and behaviours into the shared measureState, lets the
 * callback fill in the outputs and copies them back onto the widget. performLayout resets the
 * container's size and then lays it out. One measureState serves every measureWidget call, so its
 * values hold only until the next call.
 */
package layout.solver;

import java.util.ArrayList;

import widgets.Widget;
import widgets.WidgetContainer;

public final class WidgetMeasurer {
  public final WidgetContainer layout;
  public final ArrayList<Widget> widgets = new ArrayList<>();
  public final MeasureState measureState = new MeasureState();

  public interface MeasureCallback {
    void measure(Widget widget, MeasureState measurement);

    void onMeasureStart();
  }

  public static final class MeasureState {
    public int horizontalBehavior; // input
    public int verticalBehavior; // input
    public int horizontalDimension; // input
    public int verticalDimension; // input
    public int measuredWidth; // output
    public int measuredHeight; // output
    public int measuredBaseline; // output
    public boolean wrapNeeded; // output
    public boolean measured; // output
    public int measuredBubbles; // input
  }

  public WidgetMeasurer(WidgetContainer container) {
    this.layout = container;
  }

  // Collects the children that have behaviour 3 on either axis.
  public void collectMatchConstraints(WidgetContainer layout) {
    // The list is cleared first so that repeated calls do not add the same child twice.
    widgets.clear();
    int count = layout.children.size();
    for (int i = 0; i < count; i++) {
      Widget widget = layout.children.get(i);
      int[] ad = widget.dimensionBehaviors;
      if (ad[0] == 3 || ad[1] == 3) {
        widgets.add(widget);
      }
    }
    layout.measureFlags.dirty = true;
  }

  public boolean measureWidget(int pass, Widget widget, MeasureCallback callback) {
    measureState.horizontalBehavior = widget.dimensionBehaviors[0];
    measureState.verticalBehavior = widget.dimensionBehaviors[1];
    measureState.horizontalDimension = widget.getWidth();
    measureState.verticalDimension = widget.getHeight();
    // This is reset before the callback, so the method returns false unless the callback sets it.
    // The other outputs are not reset and keep the previous call's values if the callback leaves
    // them.
    measureState.measured = false;
    measureState.measuredBubbles = pass;
    boolean horizontalMatchParent = measureState.horizontalBehavior == 3;
    boolean verticalMatchParent = measureState.verticalBehavior == 3;
    // For example, horizontal behaviour 3 with ratio 1.5 and matchConstraints[0] of 4 reaches the
    // callback as behaviour 1. With matchConstraints[0] of 0 it stays 3.
    boolean horizontalUseRatio = horizontalMatchParent && widget.dimensionRatio > 0;
    boolean verticalUseRatio = verticalMatchParent && widget.dimensionRatio > 0;
    // With a positive ratio and match constraint 4, the axis is measured with behaviour 1.
    if (horizontalUseRatio && widget.matchConstraints[0] == 4) {
      measureState.horizontalBehavior = 1;
    }
    if (verticalUseRatio && widget.matchConstraints[1] == 4) {
      measureState.verticalBehavior = 1;
    }
    callback.measure(widget, measureState);
    widget.setWidth(measureState.measuredWidth);
    widget.setHeight(measureState.measuredHeight);
    widget.baseline = measureState.measuredBaseline;
    widget.wrapNeeded = measureState.wrapNeeded;
    measureState.measuredBubbles = 0;
    return measureState.measured;
  }

  public void performLayout(WidgetContainer layout, int optimizationLevel, int paddingX, int paddingY) {
    // The min sizes are zeroed while width and height are set to the padding arguments, then
    // restored, with negatives clamped to 0.
    int prevMinWidth = layout.minWidth;
    int prevMinHeight = layout.minHeight;
    layout.minWidth = 0;
    layout.minHeight = 0;
    layout.setWidth(paddingX);
    layout.setHeight(paddingY);
    layout.minWidth = prevMinWidth;
    if (layout.minWidth < 0) {
      layout.minWidth = 0;
    }
    layout.minHeight = prevMinHeight;
    if (layout.minHeight < 0) {
      layout.minHeight = 0;
    }
    // These two steps use the container given to the constructor, while the sizing above acts on
    // the argument.
    this.layout.optimizationLevel = optimizationLevel;
    this.layout.layout();
  }
}
