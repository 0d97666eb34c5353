/*
 * Empty view contract; implementing it adds no methods to the implementer.
 */
package com.pritedor.teacher.mvp.v;

public interface MessageDetailView {
}
