package net.velridex.accounting.vo;

/** The past-paper list (GetAllQuestions) has the same shape as the mock-exam list (GetTestQuestion). */
public class RealTestVO extends SimulationVO {
}
