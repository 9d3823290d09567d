/*
 * Drives a RecyclerView over a caller-owned list of ListItem entries. Loading, empty and error
 * states are kept as flags, and loading and empty also as one plain ListItem appended to that
 * list. appendItems, showLoading, hideLoading, showError and clearItems update those flags
 * together with the matching entry. This lets getItemViewType pick each row's kind from the
 * entry's class, the flags, its position and the list size. Content rows send taps to
 * itemListener, right-icon taps go to clickListener, and swipe and drag callbacks edit the list in
 * place.
 */
package app.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.login.support.ShadowColors;
import app.ui.blik.ActionClickListener;
import app.util.TouchAreaExpander;
import app.evnelin.ui.DispatchClickListener;
import pl.com.bravivex.mobilenet.view.activity.navigation.dashboard.adjustment.DashboardAdjustmentActivity;
import pl.psbank.psbankpl.R;

/**
 * DateItems render as headers and ContentItems as rows. hasLoadingRow marks a trailing loading entry,
 * hasEmptyPlaceholder a trailing empty entry.
 */
public final class StandardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeMoveCallback.SwipeMoveListener
{
	public interface ItemTouchCallback {}

	public interface ItemClickListener
	{
		void onItemClicked(app.list.ContentItem item);
	}

	/**
	 * The list is stored by reference, so the adapter and the caller edit the same list; both
	 * captions are resolved once, here.
	 */
	public StandardListAdapter(Context context, LinkedList<ListItem> items, ItemClickListener itemListener)
	{
		this.context = context;
		this.items = items;
		this.itemListener = itemListener;
		emptyCaption = context.getResources().getString(R.string.standard_empty_list_caption);
		errorCaption = context.getResources().getString(R.string.tm_failure_caption);
	}

	@SuppressLint("NotifyDataSetChanged")
	public void appendItems(List<ListItem> items)
	{
		// An empty batch on an empty list adds one placeholder. With size 1 and hasEmptyPlaceholder set,
		// getItemViewType shows it as the empty row.
		if (items.size() == 0 && this.items.size() == 0 && !hasEmptyPlaceholder)
		{
			hasEmptyPlaceholder = true;
			this.items.add(new ListItem());
			notifyItemInserted(this.items.size() - 1);
		}

		// A non-empty batch first drops the placeholder, which is then the last entry. Example:
		// [placeholder] plus three items removes index 0 and ends with three entries.
		if (items.size() > 0 && hasEmptyPlaceholder)
		{
			hasEmptyPlaceholder = false;

			int selectedPosition = this.items.size() - 1;
			if (selectedPosition >= 0)
			{
				ListItem itemRemoved = this.items.get(selectedPosition);
				if (itemRemoved != null)
				{
					this.items.remove(selectedPosition);
					notifyItemRemoved(selectedPosition);
				}
			}
		}

		this.items.addAll(items);
		// Refreshes every row, so the earlier insert or remove notices are followed by a full
		// rebind.
		notifyDataSetChanged();
	}

	@SuppressLint("NotifyDataSetChanged")
	public void clearItems()
	{
		// hasError is reset as well.
		hasError = false;
		hasEmptyPlaceholder = false;
		hasLoadingRow = false;

		// Placeholders live in items, so clearing drops them along with real entries, matching the
		// reset flags.
		items.clear();
		notifyDataSetChanged();
	}

	@SuppressLint("NotifyDataSetChanged")
	public void showError()
	{
		hasEmptyPlaceholder = false;
		hasLoadingRow = false;
		// Items are untouched. getItemViewType returns the error row only for non-date entries,
		// and only while hasLoadingRow and hasEmptyPlaceholder are false.
		hasError = true;

		notifyDataSetChanged();
	}

	/**
	 * Replaces the empty placeholder with a loading entry; while hasLoadingRow is already set, no
	 * second entry is added, so repeated calls leave exactly one.
	 */
	public void showLoading()
	{
		if (hasEmptyPlaceholder)
		{
			hasEmptyPlaceholder = false;

			int selectedPosition = items.size() - 1;
			if (selectedPosition >= 0)
			{
				ListItem itemRemoved = items.get(selectedPosition);
				if (itemRemoved != null)
				{
					items.remove(selectedPosition);
					notifyItemRemoved(selectedPosition);
				}
			}
		}

		if (!hasLoadingRow)
		{
			hasLoadingRow = true;

			items.add(new ListItem());
			notifyItemInserted(items.size() - 1);
		}
	}

	public void hideLoading()
	{
		// Without a loading row nothing is removed, so a second call changes nothing.
		if (!hasLoadingRow) return;

		hasLoadingRow = false;
		// Removes the last entry, where showLoading appended the loading entry.
		int selectedPosition = items.size() - 1;
		if (selectedPosition >= 0)
		{
			ListItem itemRemoved = items.get(selectedPosition);
			if (itemRemoved != null)
			{
				items.remove(selectedPosition);
				notifyItemRemoved(selectedPosition);
			}
		}
	}

	@Override
	public int getItemCount()
	{
		return items == null ? 0 : items.size();
	}

	/**
	 * Returns 0 for a header, 1 content, 2 loading, 3 empty and 4 error, checked in that order
	 * after the DateItem test. Example: hasLoadingRow with five entries gives type 2 at position 4
	 * and 1 elsewhere, while hasError alone turns every non-date row into type 4.
	 */
	@Override
	public int getItemViewType(int position)
	{
		if (items.get(position) instanceof DateItem) return 0;
		if (hasLoadingRow) return (position == items.size() - 1) ? 2 : 1;
		if (hasEmptyPlaceholder) return (items.size() == 1) ? 3 : 1;
		if (hasError) return 4;

		return 1;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder holder;

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		if (viewType == 0)
		{
			View view = inflater.inflate(R.layout.standard_header, parent, false);
			holder = new HeaderViewHolder(view);
		}
		else
		if (viewType == 1)
		{
			View view = inflater.inflate(R.layout.standard_item, parent, false);
			holder = new StandardItemViewHolder(view);
		}
		else
		if (viewType == 2)
		{
			View view = inflater.inflate(R.layout.standard_loading, parent, false);
			holder = new LoadingViewHolder(view);
		}
		else
		{
			// Types 3 and 4 share the standard_empty layout but differ in caption, which is set
			// only here at creation; RecyclerView pools holders by type, so the two captions never
			// mix.
			View view;

			view = inflater.inflate(R.layout.standard_empty, parent, false);
			if (viewType == 3)
			{
				((TextView)view.findViewById(R.id.empty_message)).setText(emptyCaption);
				holder = new EmptyViewHolder(view);
			}
			else
			{
				((TextView)view.findViewById(R.id.empty_message)).setText(errorCaption);
				holder = new EmptyViewHolder(view);
			}
		}

		return holder;
	}

	/**
	 * Loads the item's leftIconId drawable and tints it with leftIconColor using SRC_IN, which
	 * keeps the icon's shape and replaces its colors; both fields are resource ids.
	 */
	public Drawable iconDrawable(ContentItem item)
	{
		Drawable drawable = ContextCompat.getDrawable(context, item.leftIconId);
		// BLIK icons keep their own colors
		boolean noColorFilter = Arrays.asList(
		R.drawable.ic_blik,
		R.drawable.ic_blik_bw,
		R.drawable.ic_blik_logo,
		R.drawable.ic_blik_bigger,
		R.drawable.ic_blik_circle,
		R.drawable.ic_blik_shortcut_phones,
		R.drawable.ic_blik_shortcut_tablets
		).contains(item.leftIconId);
		if (!noColorFilter)
		{
			drawable.setColorFilter(ContextCompat.getColor(context, item.leftIconColor), PorterDuff.Mode.SRC_IN);
		}

		return drawable;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		if (holder instanceof HeaderViewHolder)
		{
			// Reads the entry at the holder's adapter position rather than the position argument.
			DateItem dateItem = (DateItem)items.get(holder.getAdapterPosition());
			((HeaderViewHolder)holder).captionView.setText(dateItem.text);
		}
		else
		if (holder instanceof StandardItemViewHolder)
		{
			app.list.ContentItem contentItem = (ContentItem)items.get(holder.getAdapterPosition());

			// Disabled items are shown in gray and not clickable, and the method returns early, so
			// listeners, sub caption visibility, fonts and shadows are not set for them.
			if (contentItem.disabled)
			{
				CharSequence valueText = contentItem.mainCaption;
				CharSequence rightValueText = contentItem.subCaption;

				int color = ContextCompat.getColor(context, R.color.gray_B4B4B4);

				((StandardItemViewHolder)holder).itemView.setClickable(false);
				((StandardItemViewHolder)holder).captionView.setText(valueText);
				((StandardItemViewHolder)holder).captionView.setTextColor(color);
				((StandardItemViewHolder)holder).leftSubCaptionView.setText(rightValueText);
				((StandardItemViewHolder)holder).leftSubCaptionView.setTextColor(color);

				Drawable iconDrawable = iconDrawable(contentItem);
				((StandardItemViewHolder)holder).iconView.setImageDrawable(iconDrawable);
				((StandardItemViewHolder)holder).iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);

				// In this branch the right icon is forced visible and gray and gets no click
				// listener.
				if (showIcons)
				{
					((StandardItemViewHolder)holder).rightIconView.setVisibility(View.VISIBLE);
					((StandardItemViewHolder)holder).rightIconView.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
					((StandardItemViewHolder)holder).rightIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
				}

				return;
			}

			// enabled applies to the whole adapter; when it is false, rows get the disabled ripple
			// background and no click listener here.
			if (enabled)
			{
				((StandardItemViewHolder)holder).itemView.setOnClickListener(
				new ActionClickListener(2, itemListener, contentItem));
			}
			else
			{
				Drawable drawable = ContextCompat.getDrawable(context, R.drawable.standard_item_shape_ripple_disabled);
				((StandardItemViewHolder)holder).itemLayout.setBackground(drawable);
			}

			((StandardItemViewHolder)holder).captionView.setText(contentItem.mainCaption);
			((StandardItemViewHolder)holder).captionView.setTextColor(ContextCompat.getColor(context, contentItem.mainCaptionColor));

			boolean hasSubCaption = false;
			((StandardItemViewHolder)holder).leftSubCaptionView.setText(contentItem.subCaption);
			((StandardItemViewHolder)holder).leftSubCaptionView.setTextColor(ContextCompat.getColor(context, contentItem.subCaptionColor));
			// rightSubCaption holds a string resource id passed to setText(int); null hides the
			// view.
			hasSubCaption = (contentItem.rightSubCaption != null);
			if (hasSubCaption)
			{
				((StandardItemViewHolder)holder).rightSubCaptionView.setText(contentItem.rightSubCaption.intValue());
				((StandardItemViewHolder)holder).rightSubCaptionView.setVisibility(View.VISIBLE);
			}
			else
			{
				((StandardItemViewHolder)holder).rightSubCaptionView.setVisibility(View.GONE);
			}

			// The row's own icon keeps the drawable tint, with the view-level filter cleared just
			// below in case a disabled bind left gray on this recycled view.
			Drawable iconDrawable = iconDrawable(contentItem);
			((StandardItemViewHolder)holder).iconView.setImageDrawable(iconDrawable);
			((StandardItemViewHolder)holder).iconView.clearColorFilter();

			// Right icons use the shared iconRes tinted colorPrimaryDark, send taps through
			// DispatchClickListener with clickListener, and take the visibility field's value.
			// Their touch area is widened by 20 dp converted to pixels and truncated; at density
			// 2.0 that is 40 px.
			if (showIcons)
			{
				Drawable rightIconDrawable = ContextCompat.getDrawable(context, iconRes);
				((StandardItemViewHolder)holder).rightIconView.setImageDrawable(rightIconDrawable);
				((StandardItemViewHolder)holder).rightIconView.setColorFilter(
					ContextCompat.getColor(context, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

				((StandardItemViewHolder)holder).itemView.getViewTreeObserver().addOnGlobalLayoutListener(
				new TouchAreaExpander(
				(int)TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				20.0F,
				context.getResources().getDisplayMetrics()),
				((StandardItemViewHolder)holder).itemView,
				new View[]{((StandardItemViewHolder)holder).rightIconView}));

				((StandardItemViewHolder)holder).rightIconView.setOnClickListener(new DispatchClickListener(2, clickListener, contentItem));
				((StandardItemViewHolder)holder).rightIconView.setVisibility(visibility);
			}

			// Special items use the semibold font for all three captions.
			if (contentItem.special)
			{
				Typeface type = ResourcesCompat.getFont(context, R.font.poppins_semibold);
				((StandardItemViewHolder)holder).captionView.setTypeface(type);
				((StandardItemViewHolder)holder).leftSubCaptionView.setTypeface(type);
				((StandardItemViewHolder)holder).rightSubCaptionView.setTypeface(type);
			}

			if (contentItem.customShadows)
			{
				// Outline shadow colors exist only from API 28, so below that nothing changes.
				// Special items pass colorPrimaryDark to ShadowColors.withAlpha with 0.6 and 0.2;
				// others pass black with 0.1 for both.
				if (Build.VERSION.SDK_INT >= 28 && contentItem.special)
				{
					((StandardItemViewHolder)holder).itemLayout.setOutlineSpotShadowColor(ShadowColors.withAlpha(0.6F, ContextCompat.getColor(context, R.color.colorPrimaryDark)));
					((StandardItemViewHolder)holder).itemLayout.setOutlineAmbientShadowColor(ShadowColors.withAlpha(0.2F, ContextCompat.getColor(context, R.color.colorPrimaryDark)));
				}
				else
				if (Build.VERSION.SDK_INT >= 28)
				{
					((StandardItemViewHolder)holder).itemLayout.setOutlineAmbientShadowColor(ShadowColors.withAlpha(0.1F, ContextCompat.getColor(context, R.color.black_000000)));
					((StandardItemViewHolder)holder).itemLayout.setOutlineSpotShadowColor(ShadowColors.withAlpha(0.1F, ContextCompat.getColor(context, R.color.black_000000)));
				}
			}
		}
	}

	@Override
	public void onItemSwiped(int position)
	{
		// host must be set before any swipe, because the method ends by casting it and calling
		// updateAddButton on the activity the cast yields.
		items.remove(position);
		notifyItemRemoved(position);
		// getItemCount is read after removal. Example: swiping position 2 of five leaves four and
		// refreshes the range (2, 4); when one entry remains, the range starts at 0.
		notifyItemRangeChanged(getItemCount() == 1 ? 0 : position, getItemCount());
		((DashboardAdjustmentActivity)((com.google.firebase.crashlytics.a_2)host).b).updateAddButton();
	}

	@Override
	public void onItemMoved(int from, int to)
	{
		// Removing first and then inserting at to puts the item at index to in both directions.
		// Example: moving 0 to 2 in [A, B, C, D] gives [B, C, A, D].
		items.add(to, items.remove(from));
		notifyItemMoved(from, to);
	}

	public static final class EmptyViewHolder extends RecyclerView.ViewHolder
	{
		public EmptyViewHolder(View itemView)
		{
			super(itemView);
		}
	}

	public static final class LoadingViewHolder extends RecyclerView.ViewHolder
	{
		public LoadingViewHolder(View itemView)
		{
			super(itemView);
		}
	}

	public static final class HeaderViewHolder extends RecyclerView.ViewHolder
	{
		public final TextView captionView;

		public HeaderViewHolder(View itemView)
		{
			super(itemView);

			captionView = itemView.findViewById(R.id.standard_list_view_header_caption);
		}
	}

	public static final class StandardItemViewHolder extends RecyclerView.ViewHolder
	{
		public final ConstraintLayout itemLayout;

		public final ImageView iconView;

		public final ImageView rightIconView;

		public final TextView captionView;

		public final TextView leftSubCaptionView;

		public final TextView rightSubCaptionView;

		public StandardItemViewHolder(View itemView)
		{
			super(itemView);

			iconView = itemView.findViewById(R.id.row_icon);
			rightIconView = itemView.findViewById(androidx.media.R.id.right_icon);
			captionView = itemView.findViewById(R.id.row_caption);
			leftSubCaptionView = itemView.findViewById(R.id.left_sub_caption);
			rightSubCaptionView = itemView.findViewById(R.id.right_sub_caption);
			itemLayout = itemView.findViewById(R.id.item_layout);
		}

        public static final int DEFAULT_TYPE = 0;
	}

	public final List<ListItem> items;

	public final Context context;

	public final ItemClickListener itemListener;

	/**
	 * Must name a real drawable whenever showIcons is true, as every right icon is loaded from it.
	 */
	public @DrawableRes int iconRes;

	/**
	 * A View visibility constant for right icons; the default 0 equals View.VISIBLE.
	 */
	public int visibility;

	/**
	 * Read only when an empty holder is created, so a change affects only holders created
	 * afterwards.
	 */
	public String emptyCaption;

	public final String errorCaption;

	public boolean hasLoadingRow = false;

	public boolean hasEmptyPlaceholder = false;

	/**
	 * Has no entry of its own; it only changes how getItemViewType reports existing non-date rows.
	 */
	public boolean hasError = false;

	public boolean showIcons = false;

	public boolean enabled = true;

	/**
	 * Used only by onItemSwiped.
	 */
	public ItemTouchCallback host;

	/**
	 * Receives right-icon taps, separate from itemListener, which receives row taps.
	 */
	public ItemClickListener clickListener;
}
