package jalsania.database;

/**
 * Lists the three roles a logged-in user can hold: Driver, Limited, Manager.
 */
public enum UserRole { Driver, Limited, Manager };
