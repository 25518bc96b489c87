package model;

/**
 * What an entity factory makes.
 */
public class Entity {
}
