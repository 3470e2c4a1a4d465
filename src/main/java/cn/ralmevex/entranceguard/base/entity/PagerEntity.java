package cn.ralmevex.entranceguard.base.entity;

/**
 * One page of T, named only by the view/I*View callback interfaces, which nothing implements.
 */
public class PagerEntity<T> {
}
