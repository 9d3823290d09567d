package app.list;

import android.content.Context;
import android.content.res.Resources;

import org.threeten.bp.LocalDate;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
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
	 * Parses the date with DateTimeFormatter.ISO_LOCAL_DATE and returns the weekday name, a space,
	 * then the date as dd.MM.yyyy.
	 */
	public static DateItem formatDate(Context context, String date)
	{
		LocalDate cd = LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE);
		DayOfWeek weekDay = cd.getDayOfWeek();
		DateTimeFormatterBuilder patternBuilder = new DateTimeFormatterBuilder();
		patternBuilder.appendPattern("dd.MM.yyyy");
		String textToSet = cd.format(patternBuilder.toFormatter());

		Resources resources = context.getResources();
		// Relies on DayOfWeek ordinals running Monday = 0 to Sunday = 6; any other ordinal leaves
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
