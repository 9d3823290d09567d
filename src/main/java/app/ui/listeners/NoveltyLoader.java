/*
 * Holds the callback that receives novelties from GetNoveltiesTask. On success it converts each
 * NoveltyDto to a NoveltyEntity, sorts them by id and stores them through the database's novelty
 * DAO. It then opens NoveltyActivity and releases the shared refreshLock. On failure it only
 * dismisses the progress dialog. The activity and database used by the callback come from the
 * constructor.
 */
package app.ui.listeners;

import android.content.Intent;

import app.db.entity.NoveltyEntity;
import app.task.GetNoveltiesTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;

import pl.com.bravivex.mobilenet.client.model.domain.novelty.GetNoveltiesResponse;
import pl.com.bravivex.mobilenet.client.model.domain.novelty.NoveltyDto;
import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import pl.com.bravivex.mobilenet.view.activity.novelty.NoveltyActivity;

import activities.BaseActivity;

public final class NoveltyLoader {

    /**
     * Static with one permit, so it is shared by every NoveltyLoader; this class releases a permit
     * only after a successful load is stored.
     */
    public static final Semaphore refreshLock = new Semaphore(1);
    public final AppDatabase database;
    public final String profileId;

    public final BaseActivity activity;

    public final GetNoveltiesTask.NoveltiesCallback noveltyCallback = new GetNoveltiesTask.NoveltiesCallback() {

        public void onNoveltiesLoaded(GetNoveltiesResponse noveltyDTO) {
            List<NoveltyDto> noveltyResponseList = noveltyDTO.getNovelties();
            ArrayList<NoveltyEntity> noveltyEntityList = new ArrayList<>();

            for (NoveltyDto _novDTOCur : noveltyResponseList) {
                // A missing id aborts the whole batch before the insert, so no part of the list is
                // stored and NoveltyActivity is not opened.
                if (_novDTOCur.getId() == null) {
                    throw new NullPointerException("id is marked non-null but is null");
                }

                // The sixth argument is false for every freshly loaded novelty; the last carries
                // the DTO's coloring flag.
                noveltyEntityList.add(new NoveltyEntity(
                        _novDTOCur.getId(),
                        _novDTOCur.getDisplayTitle(),
                        _novDTOCur.getDisplayText(),
                        _novDTOCur.getDisplayElement(),
                        _novDTOCur.getMinimumAndroidVersion(),
                        false,
                        _novDTOCur.isShouldBeColored()
                ));
            }
            // Sorted before the insert so rows go in by id, for example ids 3, 1, 2 are inserted
            // as 1, 2, 3.
            Collections.sort(noveltyEntityList, new NoveltyComparator());

            NoveltyLoader.this.database.getNoveltyDao().insert(noveltyEntityList);

            Intent noveltyActivity = new Intent(NoveltyLoader.this.activity, NoveltyActivity.class);
            // The new screen is started before the progress dialog is dismissed.
            NoveltyLoader.this.activity.startActivity(noveltyActivity);
            NoveltyLoader.this.activity.dismissProgressDialog();
            // Released last, after the insert and the navigation have run.
            NoveltyLoader.refreshLock.release();
        }

        public void onNoveltiesLoadFailed() {
            NoveltyLoader.this.activity.dismissProgressDialog();
        }
    };

    public NoveltyLoader(BaseActivity activity, String profileId) {
        // The activity serves as the context for the database instance.
        this.database = AppDatabase.getInstance(activity);
        this.profileId = profileId;
        this.activity = activity;
    }
}
