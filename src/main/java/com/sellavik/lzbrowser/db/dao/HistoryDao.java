package com.sellavik.lzbrowser.db.dao;

/**
 * The local browsing history. Nothing is recorded in it yet.
 */
public class HistoryDao {
}
