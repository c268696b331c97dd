package org.n.account.core.model;

/**
 * The education that the profile's education dialog picks: the chosen school level's name.
 */
public class Education {
    public String school;
}
