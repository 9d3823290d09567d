/*
 * Holds one regulation's id, type, title, content and optional approval date, set through
 * constructors and read through getters only. It is Serializable, so every field type must be
 * serializable too.
 */
package pl.com.bravivex.mobilenet.client.model.domain.dto;

import java.io.Serializable;
import java.util.Date;

import pl.com.bravivex.mobilenet.client.model.enums.RegulationType;

public class MobileRegulationDTO implements Serializable {

	private Integer regulationId;

	private RegulationType type;

	private String title;

	private String content;
	
	private Date approvalDate;

	public MobileRegulationDTO() {
		
	}

	/**
	 * Leaves approvalDate null. The five-argument constructor calls this one first and then sets
	 * it.
	 */
	public MobileRegulationDTO(Integer regulationId, RegulationType type, String title, String content) {
		this.regulationId = regulationId;
		this.type = type;
		this.title = title;
		this.content = content;
	}
	
	public MobileRegulationDTO(Integer regulationId, RegulationType type, String title, String content, Date approvalDate) {
		this(regulationId,type,title,content);
		this.approvalDate=approvalDate;
		
		
	}

	public Date getApprovalDate() {
		return approvalDate;
	}

	public String getContent() {
		return content;
	}

	public Integer getRegulationId() {
		return regulationId;
	}

	public String getTitle() {
		return title;
	}

	public RegulationType getType() {
		return type;
	}

}
