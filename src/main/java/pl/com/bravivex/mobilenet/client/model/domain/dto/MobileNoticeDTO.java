/*
 * Carries one notice from construction to readers. Values go in once, through the eleven-argument
 * constructor or through the nested builder, and come back out only through getters, because the
 * class has no setters. The builder takes values in any order through chained calls. Its build()
 * then passes them to the constructor in the constructor's parameter order, and any field never
 * set stays null.
 */
package pl.com.bravivex.mobilenet.client.model.domain.dto;

import java.util.Date;

import pl.com.bravivex.mobilenet.client.model.enums.NoticeType;
import pl.com.bravivex.mobilenet.client.model.enums.System;

public class MobileNoticeDTO {

    private String noticeId;

    private String title;

    private String message;

    private String shortMessage;

    private String login;

    /**
     * The enum import hides java.lang.System, so any use of the JDK class in this file must be
     * written fully qualified.
     */
    private System system;

    private Date generationTime;

    private Date displayTime;

    private String originSource;

    private String originSourceLogin;

    private NoticeType noticeType;

    /**
     * Leaves every field null, and this class has no setters to fill them later.
     */
    public MobileNoticeDTO() {
    }

    /**
     * Argument order matters because neighbours share types: there are seven Strings and two
     * Dates, so swapping generationTime and displayTime still compiles. The Date arguments are
     * stored by reference, so later changes the caller makes to them show through the getters.
     */
    public MobileNoticeDTO(String noticeId, String title, String message, String shortMessage, String login, System system,
            Date generationTime, Date displayTime, String originSource, String originSourceLogin, NoticeType noticeType) {
        this.noticeId = noticeId;
        this.title = title;
        this.message = message;
        this.shortMessage = shortMessage;
        this.login = login;
        this.system = system;
        this.generationTime = generationTime;
        this.displayTime = displayTime;
        this.originSource = originSource;
        this.originSourceLogin = originSourceLogin;
        this.noticeType = noticeType;
    }

    /**
     * Returns a new builder on each call, so callers of this method never share one.
     */
    public static MobileNoticeDTOBuilder builder() {
        return new MobileNoticeDTOBuilder();
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it changes this DTO.
     */
    public Date getDisplayTime() {
        return displayTime;
    }

    public Date getGenerationTime() {
        return generationTime;
    }

    public String getLogin() {
        return login;
    }

    public String getMessage() {
        return message;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public NoticeType getNoticeType() {
        return noticeType;
    }

    public String getOriginSource() {
        return originSource;
    }

    public String getOriginSourceLogin() {
        return originSourceLogin;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public System getSystem() {
        return system;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Holds pending values until build(). Setters may be called in any order and repeated, and the
     * last value wins. build() does not reset the builder, so calling it again gives another DTO
     * with the same values.
     */
    public static class MobileNoticeDTOBuilder {
        private Date displayTime;
        private Date generationTime;
        private String login;
        private String message;
        private String noticeId;
        private NoticeType noticeType;
        private String originSource;
        private String originSourceLogin;
        private String shortMessage;
        private System system;
        private String title;

        /**
         * Maps the builder fields onto the constructor by position. For example,
         * noticeId("n1").title("t").build() gives a DTO whose other nine fields are null.
         */
        public MobileNoticeDTO build() {
            return new MobileNoticeDTO(noticeId, title, message, shortMessage, login, system, generationTime, displayTime,
                    originSource, originSourceLogin, noticeType);
        }

        /**
         * Each setter stores its argument, null included, and returns this so calls can be
         * chained.
         */
        public MobileNoticeDTOBuilder displayTime(Date displayTime) {
            this.displayTime = displayTime;
            return this;
        }

        public MobileNoticeDTOBuilder generationTime(Date generationTime) {
            this.generationTime = generationTime;
            return this;
        }

        public MobileNoticeDTOBuilder login(String login) {
            this.login = login;
            return this;
        }

        public MobileNoticeDTOBuilder message(String message) {
            this.message = message;
            return this;
        }

        public MobileNoticeDTOBuilder noticeId(String noticeId) {
            this.noticeId = noticeId;
            return this;
        }

        public MobileNoticeDTOBuilder noticeType(NoticeType noticeType) {
            this.noticeType = noticeType;
            return this;
        }

        public MobileNoticeDTOBuilder originSource(String originSource) {
            this.originSource = originSource;
            return this;
        }

        public MobileNoticeDTOBuilder originSourceLogin(String originSourceLogin) {
            this.originSourceLogin = originSourceLogin;
            return this;
        }

        public MobileNoticeDTOBuilder shortMessage(String shortMessage) {
            this.shortMessage = shortMessage;
            return this;
        }

        public MobileNoticeDTOBuilder system(System system) {
            this.system = system;
            return this;
        }

        public MobileNoticeDTOBuilder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Shows only the builder's pending values. The DTO itself does not override toString, so
         * printing a built DTO gives Object's default form.
         */
        public String toString() {
            return "MobileNoticeDTO.MobileNoticeDTOBuilder(noticeId=" + this.noticeId + ", title=" + this.title + ", message="
                    + this.message + ", shortMessage=" + this.shortMessage + ", login=" + this.login + ", system=" + this.system
                    + ", generationTime=" + this.generationTime + ", displayTime=" + this.displayTime + ", originSource="
                    + this.originSource + ", originSourceLogin=" + this.originSourceLogin + ", noticeType=" + this.noticeType
                    + ")";
        }
    }
}
