// Stand-in for the Gloop runtime (the maker's library, served by no registry): only what this plug-in calls.
package io.toro.gloop.service;

/** The input or the output of a service. */
public class GloopModel {
}
