/**
 * Makes this package a Juzu application with Application as its default controller.
 */
@juzu.Application(defaultController = org.sample.booking.controllers.Application.class)
package org.sample.booking;
