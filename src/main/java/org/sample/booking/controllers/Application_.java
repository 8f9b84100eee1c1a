/*
 * Builds one ControllerHandler per method of Application, two for the view phase and three for the
 * action phase, and exposes static methods that turn a call into a view or action dispatch through
 * Request. Each handler holds a route name, a phase, the reflected target method and its parameter
 * list, and DESCRIPTOR bundles all five. Java runs static initializers in textual order, so
 * DESCRIPTOR must stay below every handler field or it would capture nulls.
 */
package org.sample.booking.controllers;

import juzu.impl.common.Cardinality;
import juzu.impl.common.Tools;
import juzu.impl.plugin.controller.descriptor.ControllerDescriptor;
import juzu.impl.request.BeanParameter;
import juzu.impl.request.ControlParameter;
import juzu.impl.request.ControllerHandler;
import juzu.impl.request.PhaseParameter;
import juzu.impl.request.Request;
import juzu.request.Phase;

import org.sample.booking.models.User;

public class Application_ {

  private static final Class<Application> TYPE =Application.class;

  private static final ControllerHandler<Phase.View> registerHandler;

  static {
    registerHandler = new ControllerHandler<Phase.View>("Application.register",Phase.VIEW, TYPE, Tools.safeGetMethod(TYPE,"register"),java.util.Arrays.<ControlParameter>asList());
  }

  public static Phase.View.Dispatch register(){
    // No arguments are passed because this handler's parameter list is empty.
    return Request.createViewDispatch(registerHandler);
  }

  private static final ControllerHandler<Phase.View> indexHandler;

  static {
    indexHandler = new ControllerHandler<Phase.View>("Application.index",Phase.VIEW, TYPE, Tools.safeGetMethod(TYPE,"index"),java.util.Arrays.<ControlParameter>asList());
  }

  public static Phase.View.Dispatch index(){
    return Request.createViewDispatch(indexHandler);
  }

  private static final ControllerHandler<Phase.Action> logoutHandler;

  static {
    logoutHandler = new ControllerHandler<Phase.Action>("Application.logout",Phase.ACTION, TYPE, Tools.safeGetMethod(TYPE,"logout"),java.util.Arrays.<ControlParameter>asList());
  }

  public static Phase.Action.Dispatch logout(){
    return Request.createActionDispatch(logoutHandler);
  }

  private static final ControllerHandler<Phase.Action> saveUserHandler;

  static {
    // The request bean "user" and the single String "verifyPassword" are listed in the same order
    // as the method signature (User, String), since saveUser below passes its arguments
    // positionally in an Object array.
    saveUserHandler = new ControllerHandler<Phase.Action>("Application.saveUser",Phase.ACTION, TYPE, Tools.safeGetMethod(TYPE,"saveUser", User.class, String.class),java.util.Arrays.<ControlParameter>asList(new BeanParameter("user",User.class),new PhaseParameter("verifyPassword",String.class,String.class, Cardinality.SINGLE, null)));
  }

  public static Phase.Action.Dispatch saveUser(User user,String verifyPassword){
    return Request.createActionDispatch(saveUserHandler, new Object[]{user ,verifyPassword});
  }

  private static final ControllerHandler<Phase.Action> loginHandler;

  static {
    // The bean parameter is named "u", matching the argument name of the login dispatch method.
    loginHandler = new ControllerHandler<Phase.Action>("Application.login",Phase.ACTION, TYPE, Tools.safeGetMethod(TYPE,"login", User.class),java.util.Arrays.<ControlParameter>asList(new BeanParameter("u",User.class)));
  }

  public static Phase.Action.Dispatch login(User u){
    return Request.createActionDispatch(loginHandler, u);
  }

  /**
   * The order of this list does not affect dispatch; each handler is found by its own reference.
   */
  public static final ControllerDescriptor DESCRIPTOR = new ControllerDescriptor(TYPE,java.util.Arrays.<ControllerHandler<?>>asList(registerHandler,indexHandler,logoutHandler,saveUserHandler,loginHandler));

}
