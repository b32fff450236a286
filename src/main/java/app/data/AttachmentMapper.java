/*
 * Turns an AttachmentDto plus a caller-chosen ID into a new Attachment entity; the static methods
 * need no instance. An instance only holds a DataManager, a ServerHandler and a SessionUserPrefs.
 */
package app.data;

import java.util.Date;

import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Attachment;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import se.dravavia.utforarapp.tesrest.model.generaldata.AttachmentDto;

/**
 * Maps an AttachmentDto to an Attachment.
 */
public class AttachmentMapper {
	public DataManager dataManager;
	public ServerHandler serverHandler;
	public final SessionUserPrefs sessionStore;
	/**
	 * actionHandler and sessionProvider refer to the same objects as serverHandler and
	 * sessionStore.
	 */
	public final ServerHandler actionHandler;
	public final SessionUserPrefs sessionProvider;


	public AttachmentMapper(DataManager dataManager, ServerHandler serverHandler, SessionUserPrefs sessionStore) {
		this.dataManager = dataManager;
		this.serverHandler = serverHandler;
		this.sessionStore = sessionStore;
		this.actionHandler = serverHandler;
		this.sessionProvider = sessionStore;
	}

	/**
	 * Delegates unchanged, so both static entry points produce identical attachments.
	 */
	public static Attachment toAttachment(String attachmentID, AttachmentDto attachmentSource) throws Exception {
		return createAttachment(attachmentID, attachmentSource);
	}


	public static Attachment createAttachment(String attachmentID, AttachmentDto attachmentSource) throws Exception {
		Attachment attachment = new Attachment();
		// The ID comes from the caller, not from the dto.
		attachment.setAttachmentID(attachmentID);
		attachment.setContentType(attachmentSource.contentType);
		attachment.setData(attachmentSource.data);
		attachment.setMD5(attachmentSource.md5);
		attachment.setLength(attachmentSource.length);
		// The download date is the time of mapping, not a value taken from the dto.
		attachment.setDownloadedDate(new Date());
		return attachment;
	}




}
