/*
 * Holds one message row in public fields, with no behaviour of its own.
 */
package com.pelronor.android.ui.comm.db;

/**
 * A push message as stored in its table. isRead is "1" while the message is unread and "0" once
 * it has been opened.
 */
public class Message {
    public int id;
    public String title;
    public String content;
    public String receiveTime;
    public String isRead;
}
