/*
 * Base type for list rows holding one Serializable payload; the builder constructor copies the
 * builder's payload, the empty one leaves it null.
 */
package app.list;

import java.io.Serializable;

public class ListItem
{
	public Serializable payload;

	public ListItem(ListItemBuilder<?, ?> builder)
	{
		payload = builder.payload;
	}

	public ListItem(){}

	public abstract static class ListItemBuilder<C extends ListItem, B extends ListItemBuilder<C, B>>
	{
		public Serializable payload;

		@Override
		public String toString()
		{
			return "ListItem.ListItemBuilder(name=null, id=0, holder=" + payload + ")";
		}
	}
}
