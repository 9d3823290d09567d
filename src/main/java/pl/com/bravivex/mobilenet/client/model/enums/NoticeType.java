/*
 * Lists notice types whose title equals the constant's own identifier; getTitle and getValue
 * return the same string.
 */
package pl.com.bravivex.mobilenet.client.model.enums;

/**
 * Typ powiadomienia
 */
public enum NoticeType {

	BLIK_INFO("BLIK_INFO"),
	BLIK_ERROR("BLIK_ERROR"),
	HERMESMS_INFO("HERMESMS_INFO"),
	CAMPAIGN("CAMPAIGN");

	private final String title;

	NoticeType(final String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public String getValue() {
		return title;
	}
}
