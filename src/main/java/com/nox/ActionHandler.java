package com.nox;

/**
 * An action of the update module (confirm, cancel, install, open the store) run on a value,
 * usually a Context; it returns whether it went ahead.
 */
public interface ActionHandler<T> {
    boolean handle(T param);
}
