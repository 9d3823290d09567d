/*
 * Lists FastPaymentsType choices in a RecyclerView under one caption header and checks the row
 * whose type equals selectedType. Position 0 is always the header, and the entry at index i of
 * types sits at position i + 1, so the count adds one and binding subtracts one. Each bound row
 * gets a HolderClickListener built from its holder, its type and the listener. Its check box is
 * wired to a ForwardingClickListener given the row view. Descriptions are rendered from HTML with
 * tappable links.
 */
package app.list;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import app.login.support.ViewUtils;
import pl.com.bravivex.mobilenet.client.model.domain.permissions.FastPaymentsType;
import pl.psbank.psbankpl.R;

public final class FastPaymentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public interface Listener{}

	public final List<FastPaymentsType> types;

	public final Listener listener;

	/**
	 * Not final: each bind compares its row against whatever value this holds at that moment.
	 */
	public FastPaymentsType selectedType;

	public FastPaymentsAdapter(LinkedList<FastPaymentsType> types, FastPaymentsType selectedType, androidx.core.view.a_2 listener)
	{
		this.types = types;
		this.selectedType = selectedType;
		this.listener = listener;
	}

	@Override
	public int getItemCount()
	{
		// A null list yields no rows, not even the header. Example: three types give four rows,
		// with positions 1 to 3 showing types 0 to 2.
		return types == null ? 0 : types.size() + 1;
	}

	@Override
	public int getItemViewType(int position)
	{
		return (position == 0) ? 0 : 1;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder holder;

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		if (viewType == 1)
		{
			View view = inflater.inflate(R.layout.transfer_list_row, parent, false);
			holder = new ItemViewHolder(view);
		}
		else
		if (viewType == 0)
		{
			View view = inflater.inflate(R.layout.list_header, parent, false);
			holder = new HeaderViewHolder(view);
		}
		else
		{
			View view = inflater.inflate(R.layout.standard_empty, parent, false);
			holder = new EmptyViewHolder(view);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		if (holder instanceof HeaderViewHolder)
		{
			((HeaderViewHolder)holder).captionView.setText(R.string.choose_fast_payments_type);
		}
		else
		if (holder instanceof ItemViewHolder)
		{
			// position 0 is the header row
			FastPaymentsType type = types.get(position - 1);
			// A null entry leaves the row with no listener, text or check state set by this bind.
			if (type == null) return;
			((ItemViewHolder)holder).itemView.setOnClickListener(
			new HolderClickListener((ItemViewHolder)holder, type, listener, 0));

			String description = type.getDescription();
			TextView descriptionView = ((ItemViewHolder)holder).valueView;
			// LinkMovementMethod makes links in the rendered HTML respond to taps.
			descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
			descriptionView.setText(ViewUtils.fromHtml(description));

			// Matching uses FastPaymentsType.equals, so an equal but distinct instance is still
			// checked, and a null selectedType checks nothing.
			boolean isSelected = type.equals(selectedType);
			((ItemViewHolder)holder).checkBox.setChecked(isSelected);
		}
	}

	public static final class HeaderViewHolder extends RecyclerView.ViewHolder
	{
		public final TextView captionView;

		public HeaderViewHolder(View itemView)
		{
			super(itemView);

			captionView = itemView.findViewById(R.id.list_caption);
		}
	}

	public final class ItemViewHolder extends RecyclerView.ViewHolder
	{
		public final TextView valueView;

		public final CheckBox checkBox;

		public final FastPaymentsAdapter adapter = FastPaymentsAdapter.this;

		public ItemViewHolder(@NonNull View itemView)
		{
			super(itemView);

			valueView = itemView.findViewById(R.id.value);
			checkBox = itemView.findViewById(R.id.checkbox_row);
			checkBox.setOnClickListener(new ForwardingClickListener(0, itemView));
		}
	}

	public static final class EmptyViewHolder extends RecyclerView.ViewHolder
	{
		public EmptyViewHolder(View itemView)
		{
			super(itemView);
		}
	}

    public static int counter;
}
