/*
 * Names three setup stages, declared in the order REGISTER, UPDATE, DONE.
 */
package app.keychain.setup;

public enum SetupStep {
    REGISTER, UPDATE, DONE
}
