package dao;

import java.util.List;

/**
 * The texts searched before. The calls block: run them off the main thread.
 */
public interface SearchHistoryDao {
    /** The kept queries that start with the prefix, newest first. */
    List<String> search(String prefix);

    /** Keeps a query; one already kept moves to the top, still once. */
    void insert(String query);

    void delete(String query);
}
