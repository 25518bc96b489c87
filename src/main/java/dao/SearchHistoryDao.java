package dao;

/**
 * The texts searched before.
 */
public interface SearchHistoryDao {
}
