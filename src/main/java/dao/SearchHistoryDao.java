package dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The texts searched before.
 */
public interface SearchHistoryDao {
    Object clearHistory(Continuation<? super Unit> continuation);
}
