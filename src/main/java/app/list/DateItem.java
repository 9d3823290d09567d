package app.list;

import android.content.Context;
import android.content.res.Resources;

import app.date.CalendarDate;
import app.date.WeekDay;
import app.dateformat.DateFormatter;
import app.dateformat.DatePatternBuilder;
import lombok.EqualsAndHashCode;
import pl.psbank.psbankpl.R;

/**
 * Equality ignores the inherited payload (callSuper = false), so two DateItems with the same text
 * are equal.
 */
@EqualsAndHashCode(callSuper = false)
public final class DateItem extends ListItem
{
	public String text;

	/**
	 * Parses the date with DateFormatter.DEFAULT_FORMAT and returns the weekday name, a space,
	 * then the date as dd.MM.yyyy.
	 */
	public static DateItem formatDate(Context context, String date)
	{
		CalendarDate cd = CalendarDate.parse(date, DateFormatter.DEFAULT_FORMAT);
		WeekDay weekDay = cd.getWeekDay();
		DatePatternBuilder patternBuilder = new DatePatternBuilder();
		patternBuilder.appendPattern("dd.MM.yyyy");
		String textToSet = cd.format(patternBuilder.build());

		Resources resources = context.getResources();
		// Relies on WeekDay ordinals running Monday = 0 to Sunday = 6; any other ordinal leaves
		// the date without a day name.
		switch (weekDay.ordinal())
		{
			case 0:
				textToSet = resources.getString(R.string.monday) + " " + textToSet;
				break;
			case 1:
				textToSet = resources.getString(R.string.thusday) + " " + textToSet;
				break;
			case 2:
				textToSet = resources.getString(R.string.wensday) + " " + textToSet;
				break;
			case 3:
				textToSet = resources.getString(R.string.thursday) + " " + textToSet;
				break;
			case 4:
				textToSet = resources.getString(R.string.friday) + " " + textToSet;
				break;
			case 5:
				textToSet = resources.getString(R.string.saturday) + " " + textToSet;
				break;
			case 6:
				textToSet = resources.getString(R.string.sunday) + " " + textToSet;
				break;
		}

		return new DateItem(textToSet);
	}

	public DateItem(String text)
	{
		this.text = text;
	}

	public DateItem(){}
}
