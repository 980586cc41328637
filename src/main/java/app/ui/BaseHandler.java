package app.ui;

import app.util.f0_2;
import app.util.f1_2;

/**
 * Abstract base that combines f1_2 and f0_2 and adds no members.
 */
public abstract class BaseHandler extends f1_2 implements f0_2 {
}
