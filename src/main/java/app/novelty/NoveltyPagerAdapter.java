/*
 * Builds each slider page in code as a vertical, centred column of picture, title and text, then
 * fills it from the novelty at that position. onCreateViewHolder makes the views once per holder.
 * onBindViewHolder sets or clears every one of them on each bind, because RecyclerView reuses
 * holders across positions. The list passed in is kept as the same object and read by index and
 * size.
 */
package app.novelty;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.db.entity.NoveltyEntity;
import pl.psbank.psbankpl.R;

/**
 * Pages of the novelties slider, one per novelty: its picture (tinted with the primary colour
 * when the novelty asks for it), its title and its text.
 */
public final class NoveltyPagerAdapter extends RecyclerView.Adapter<NoveltyPagerAdapter.PageHolder> {

    public final Context context;
    /**
     * Backs both getItemCount and onBindViewHolder.
     */
    public final List<NoveltyEntity> novelties;

    public NoveltyPagerAdapter(Context context, List<NoveltyEntity> novelties) {
        this.context = context;
        this.novelties = novelties;
    }

    /**
     * Keeps direct references to the three child views so binding needs no lookups; the page
     * layout itself becomes itemView.
     */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView text;

        public PageHolder(LinearLayout page, ImageView image, TextView title, TextView text) {
            super(page);
            this.image = image;
            this.title = title;
            this.text = text;
        }
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 16 dp converted to pixels for the screen density, e.g. 32 px at density 2.0, used as
        // padding on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(padding, padding, padding, padding);
        // ViewPager2 requires its pages to fill the pager, hence MATCH_PARENT in both directions.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(context);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        // The order of addView sets the on-screen order: picture on top, then title, then text.
        page.addView(image);
        page.addView(title);
        page.addView(text);
        return new PageHolder(page, image, title, text);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        NoveltyEntity novelty = novelties.get(position);
        // Without picture bytes the drawable is cleared, so a reused holder never keeps the
        // previous novelty's picture.
        if (novelty.displayElement != null) {
            holder.image.setImageBitmap(BitmapFactory.decodeByteArray(novelty.displayElement, 0, novelty.displayElement.length));
        } else {
            holder.image.setImageDrawable(null);
        }
        // Boolean.TRUE.equals treats a null flag as false. SRC_IN paints the primary colour over
        // the picture's opaque pixels, keeping its shape; the else branch clears a filter left on
        // a reused view.
        if (Boolean.TRUE.equals(novelty.shouldBeColored)) {
            holder.image.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            holder.image.clearColorFilter();
        }
        holder.title.setText(novelty.displayTitle);
        // The text is parsed as HTML in compact mode, which separates block elements with single
        // line breaks; a null text shows as empty.
        holder.text.setText(novelty.displayText == null ? "" : Html.fromHtml(novelty.displayText, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getItemCount() {
        return novelties.size();
    }
}
