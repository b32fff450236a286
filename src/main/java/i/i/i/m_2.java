package i.i.i;

/**
 * The other shortened name under which callers reach the top-level functions of AppUtils.kt
 * (the same helpers as app.util.m_2).
 */
public class m_2 extends app.util.m_2 {
}
