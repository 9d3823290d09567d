package app.novelty;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.db.entity.NoveltyEntity;
import pl.com.bravivex.mobilenet.view.activity.novelty.NoveltyActivity;

/**
 * Swaps the novelty screen's buttons with the page: one novelty has only the large Finish, the
 * first of several the large Next; from the second page on Previous, with Next until the last
 * page and Finish on it.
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
        boolean first = position == 0;
        boolean last = position == novelties.size() - 1;
        activity.binding.nextButton.setVisibility(first && last ? View.VISIBLE : View.GONE);
        activity.binding.skipButton.setVisibility(first && !last ? View.VISIBLE : View.GONE);
        activity.binding.finishButton.setVisibility(first ? View.GONE : View.VISIBLE);
        activity.binding.startButton.setVisibility(first || last ? View.GONE : View.VISIBLE);
        activity.binding.previousButton.setVisibility(!first && last ? View.VISIBLE : View.GONE);
    }
}
