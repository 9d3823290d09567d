package app.novelty;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.db.entity.NoveltyEntity;
import pl.com.bravivex.mobilenet.view.activity.novelty.NoveltyActivity;

/**
 * Swaps the novelty screen's buttons with the page: Skip while more novelties follow, Next on the
 * last one; Previous from the second page on.
 */
public final class SliderPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final NoveltyActivity activity;
    public final List<NoveltyEntity> novelties;

    public SliderPageChangeListener(NoveltyActivity activity, List<NoveltyEntity> novelties) {
        this.activity = activity;
        this.novelties = novelties;
    }

    @Override
    public void onPageSelected(int position) {
        boolean last = position == novelties.size() - 1;
        activity.binding.nextButton.setVisibility(last ? View.VISIBLE : View.GONE);
        activity.binding.skipButton.setVisibility(last ? View.GONE : View.VISIBLE);
        activity.binding.previousButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    }
}
