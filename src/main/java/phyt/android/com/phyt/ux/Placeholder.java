package phyt.android.com.phyt.ux;

/**
 * Has no fields or methods and carries no behavior.
 */
class Placeholder {

}
