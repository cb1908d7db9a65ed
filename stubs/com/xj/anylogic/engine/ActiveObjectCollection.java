// Stand-in for the engine: a collection type only.
package com.xj.anylogic.engine;

public class ActiveObjectCollection<T> {}
