package com.sellavik.lzbrowser.db.manager;

import com.sellavik.lzbrowser.db.dao.HistoryDao;

/**
 * The local database's entry point. It holds the history only.
 */
public final class DbManager {

    private static final DbManager instance = new DbManager();
    private final HistoryDao historyDao = new HistoryDao();

    public static DbManager getInstance() {
        return instance;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }
}
