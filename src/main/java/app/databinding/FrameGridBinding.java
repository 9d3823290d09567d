/*
 * Declares the view references for a layout of frame slots, a caption and a container, for
 * concrete subclasses that resolve the views and pass them in. Each field is final and set once in
 * the constructor. The class itself does no binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameGridBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final FrameLayout seventhFrame;

  @NonNull
  public final FrameLayout eighthFrame;

  @NonNull
  public final FrameLayout ninthFrame;

  @NonNull
  public final FrameLayout tenthFrame;

  @NonNull
  public final FrameLayout eleventhFrame;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ConstraintLayout containerLayout;

  // The second frame layout argument is accepted but not stored.
  public FrameGridBinding(Object _bindingComponent, View _root,
      FrameLayout firstFrameFrameLayout, FrameLayout unusedFrameLayout,
      FrameLayout secondFrameFrameLayout,
      FrameLayout thirdFrameFrameLayout, FrameLayout fourthFrameFrameLayout,
      FrameLayout fifthFrameFrameLayout, FrameLayout sixthFrameFrameLayout,
      FrameLayout seventhFrameFrameLayout, FrameLayout eighthFrameFrameLayout,
      FrameLayout ninthFrameFrameLayout, FrameLayout tenthFrameFrameLayout,
      FrameLayout eleventhFrameFrameLayout, TextView captionTextView,
      ConstraintLayout containerLayoutConstraintLayout) {
    // 0 tells ViewDataBinding that no observable local fields are tracked, so nothing here
    // triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.firstFrame = firstFrameFrameLayout;
    // Fields follow parameter position after the skipped argument: secondFrame takes the third
    // frame argument, thirdFrame the fourth, and so on, until eleventhFrame takes the twelfth.
    this.secondFrame = secondFrameFrameLayout;
    this.thirdFrame = thirdFrameFrameLayout;
    this.fourthFrame = fourthFrameFrameLayout;
    this.fifthFrame = fifthFrameFrameLayout;
    this.sixthFrame = sixthFrameFrameLayout;
    this.seventhFrame = seventhFrameFrameLayout;
    this.eighthFrame = eighthFrameFrameLayout;
    this.ninthFrame = ninthFrameFrameLayout;
    this.tenthFrame = tenthFrameFrameLayout;
    this.eleventhFrame = eleventhFrameFrameLayout;
    // captionView and containerLayout come from the last two arguments, after all twelve frame
    // layouts.
    this.captionView = captionTextView;
    this.containerLayout = containerLayoutConstraintLayout;
  }
}
