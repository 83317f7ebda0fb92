/*
 * Declares an abstract TypeEvaluator base that adds no members of its own.
 */
package app.animation;

import android.animation.TypeEvaluator;

public abstract class PropertyEvaluator implements TypeEvaluator {
}
