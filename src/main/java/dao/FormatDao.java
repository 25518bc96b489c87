package dao;

/**
 * The stream format kept per song.
 */
public interface FormatDao {
}
