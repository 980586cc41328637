package app.ui;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Abstract base that combines MainCoroutineDispatcher and Delay and adds no members.
 */
public abstract class BaseHandler extends MainCoroutineDispatcher implements Delay {
}
