// Stand-in for the engine's library: a unit of a resource pool.
package com.xj.anylogic.libraries.enterprise;

public class ResourceUnit {}
