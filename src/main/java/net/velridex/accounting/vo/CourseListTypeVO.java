package net.velridex.accounting.vo;

/**
 * Reply of GetCourseList; nothing reads its content.
 */
public class CourseListTypeVO {
}
