/*
 * A dimension whose value comes from a NumberSpecification while the unit is held by the
 * ScaledDimensionSpecification base. getDimensionValue resolves the number against a Context and
 * uses 0 when it gives null.
 */
package com.drabelix.androidcore.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NumberDimensionSpecification extends ScaledDimensionSpecification {
	@NotNull
	private final NumberSpecification numberSpecification;

	public NumberDimensionSpecification(@NotNull NumberSpecification numberSpecification, int unit) {
		super(unit);
		Intrinsics.checkParameterIsNotNull(numberSpecification, "numberSpecification");
		this.numberSpecification = numberSpecification;
	}

	@Override
	public boolean equals(@Nullable Object object) {
		// Two instances are equal only when both the number specification and the unit match.
		if (object instanceof NumberDimensionSpecification
			&& Intrinsics.areEqual(this.numberSpecification, ((NumberDimensionSpecification)object).numberSpecification)
			&& getUnit() == ((NumberDimensionSpecification)object).getUnit()) {
			return true;
		}
		return false;
	}

	@Override
	protected float getDimensionValue(@NotNull Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Float localFloat = this.numberSpecification.getFloat(context);
		return localFloat != null ? localFloat.floatValue() : 0.0F;
	}

	@NotNull
	public final NumberSpecification getNumberSpecification() {
		return this.numberSpecification;
	}

	@Override
	public int hashCode() {
		// The unit is left out of the hash, so equal objects still hash alike while ones differing
		// only by unit collide.
		return this.numberSpecification.hashCode();
	}

	@Override
	@NotNull
	public String toString() {
		return "NumberDimensionSpecification(" + this.numberSpecification + ", " + getNamedUnit() + ")";
	}
}
