/*
 * Shows the locally stored novelties the user has not yet seen, keeping only those whose minimum
 * Android app version is not above the app's version. Entities come from NoveltyDao and are
 * filtered, then shown in a card slider with a page indicator. The kept ones are marked
 * alreadySeen and written back in the same onCreate, so they count as seen once displayed.
 * Entities dropped by the filter stay unseen. Next, previous, finish, start and skip buttons get
 * listeners.
 */
package pl.com.bravivex.mobilenet.view.activity.novelty;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.auth.listeners.ActionClickListener;
import app.data.storage.NoveltyDao;
import app.db.entity.NoveltyEntity;
import app.databinding.CardSliderBindingBase;
import app.util.VersionParser;

import activities.BaseActivity;
import activities.ClickHandler;

import com.github.islamkhsh.CardSliderViewPager;

import java.util.ArrayList;
import java.util.List;

import app.novelty.NoveltyPagerAdapter;
import app.novelty.SliderPageChangeListener;

import pl.com.bravivex.mobilenet.model.shortcuts.ShortcutsClickListener;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.psbank.psbankpl.R;

public class NoveltyActivity extends BaseActivity {


    public static final int UNSET_VALUE = 0;

    public CardSliderBindingBase binding;
    public CardSliderViewPager sliderPager;
    public NoveltyDao noveltyDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.novelties_activity);

        this.noveltyDao = AppDatabase.getInstance(this).getNoveltyDao();

        List<NoveltyEntity> entities = noveltyDao.getUnseen();
        ArrayList<NoveltyEntity> entitiesFiltered = new ArrayList<>();

        // Keeps novelties whose minimum version is not above the app version.
        for (NoveltyEntity e : entities){
            boolean supported = false;
            // The app version must have the form of three dot-separated numbers; if it did not
            // match, appVersion would be null before parsing.
            String appVersion = "1.3.34";
            if (!"1.3.34".matches("^\\d+\\.\\d+\\.\\d+$")) {
                Log.e(VersionParser.class.getName(), "Niepoprawny numer wersji: 1.3.34");
                appVersion = null;
            }
            String minimumVersion = e.minimumAndroidVersion;
            try {
                // An IllegalArgumentException from parsing either version leaves supported false,
                // so the novelty is dropped.
                int[] current = VersionParser.parseVersion(appVersion);
                int[] minimum = VersionParser.parseVersion(minimumVersion);
                int i = 0;
                // The loop walks the three version parts while they are equal. Against app 1.3.34,
                // a minimum of 1.3.34 runs i to 3 and is kept, 1.2.50 stops at i=1 with 3>2 and is
                // kept, and 1.4.0 stops at i=1 with 3<4 and is dropped.
                while (i < 3 && current[i] == minimum[i]) {
                    i++;
                }
                supported = i == 3 || current[i] > minimum[i];
            } catch (IllegalArgumentException ignored) {
            }
            if(supported){
                entitiesFiltered.add(e);
            }
        }

        this.sliderPager = binding.cardSlider;
        sliderPager.setAdapter(new NoveltyPagerAdapter(this, entitiesFiltered));
        sliderPager.registerOnPageChangeCallback(new SliderPageChangeListener(this, entitiesFiltered));

        // With a single novelty the next button shows and skip hides; any other count, zero
        // included, shows skip instead.
        if(entitiesFiltered.size() == 1){
            binding.nextButton.setVisibility(View.VISIBLE);
            binding.skipButton.setVisibility(View.GONE);
        } else {
            binding.nextButton.setVisibility(View.GONE);
            binding.skipButton.setVisibility(View.VISIBLE);
        }

        binding.indicator.setIndicatorsToShow(entitiesFiltered.size());

        setupToolbar();
        showBackArrow();

        ShortcutsClickListener shortcutsClickListener = new ShortcutsClickListener(this, 6);
        ClickHandler clickHandler = new ClickHandler(this, 2);
        ActionClickListener actionClickListener = new ActionClickListener(this, 7);

        binding.nextButton.setOnClickListener(shortcutsClickListener);
        binding.previousButton.setOnClickListener(shortcutsClickListener);
        binding.finishButton.setOnClickListener(clickHandler);
        binding.startButton.setOnClickListener(actionClickListener);
        binding.skipButton.setOnClickListener(actionClickListener);

        // Only the displayed novelties are flagged, and the update is saved right away rather than
        // after the user finishes the slider.
        for (NoveltyEntity e : entitiesFiltered){
            e.alreadySeen = true;
        }

        noveltyDao.update(entitiesFiltered);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The toolbar home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
