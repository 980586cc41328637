package dao;

/**
 * The DAO LocationDatabase_Impl registers for the LocationHistory table; it declares no queries.
 */
public interface LocationHistoryDao {
}
