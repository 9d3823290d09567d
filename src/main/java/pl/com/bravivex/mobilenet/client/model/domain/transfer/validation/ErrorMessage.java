/*
 * Plain mutable bean pairing a translated message with the field categories it concerns; the
 * no-argument constructor and setters let it be filled one field at a time.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.validation;

import java.util.List;

public class ErrorMessage {

	private String translation;

	private List<FieldCategory> fieldCategories;

	public ErrorMessage() {
	}

	/**
	 * The list is stored by reference, not copied.
	 */
	public ErrorMessage(String translation, List<FieldCategory> fieldCategories) {
		this.translation = translation;
		this.fieldCategories = fieldCategories;
	}

	public List<FieldCategory> getFieldCategories() {
		return fieldCategories;
	}

	public String getTranslation() {
		return translation;
	}

	public void setFieldCategories(List<FieldCategory> fieldCategories) {
		this.fieldCategories = fieldCategories;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

}
