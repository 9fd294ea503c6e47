/*
 * Part of the server stand-in (see StandInServer): marks the method that answers one sub-URL.
 */
package standin.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The sub-URL (after the base address) that the marked method answers. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface SubUrl {
	String value();
}
